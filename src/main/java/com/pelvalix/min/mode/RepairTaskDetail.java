package com.pelvalix.min.mode;

/**
 * The repair record that repairTaskHandle takes back.
 */
public class RepairTaskDetail extends Repair {
}
