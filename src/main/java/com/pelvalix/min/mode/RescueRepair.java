/*
 * Adds nothing to RescueRepairEntity and only gives that entity a type in the mode package.
 */
package com.pelvalix.min.mode;

import com.pelvalix.min.mode.entity.RescueRepairEntity;

public class RescueRepair extends RescueRepairEntity {
}
