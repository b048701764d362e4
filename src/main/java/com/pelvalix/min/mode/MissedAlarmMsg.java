/*
 * Holds a group's alarm summary: a group number, a total count, a type, and a list of MsgsDTO
 * entries that each pair a type code with a count. The count helpers scan msgs for the first entry
 * whose type equals a fixed string and return that entry's count, or 0 when msgs is null or holds
 * no such entry. powerCount and onAndOfflineCount each add two such lookups. addMsgType returns
 * the type of the first flagged entry and falls back to "1".
 */
package com.pelvalix.min.mode;

import com.example.libcommon.model.BaseModel;

import java.util.List;

public class MissedAlarmMsg extends BaseModel<MissedAlarmMsg> {


    /**
     * groupNo : A60001
     * count : 2
     * msgs : [{"type":"1","count":0},{"type":"2","count":2}]
     * type : 1
     */

    private String groupNo;
    /**
     * count is stored exactly as given; nothing in this class checks it against the sum of the
     * counts inside msgs.
     */
    private int count;
    private String type;
    private List<MsgsDTO> msgs;

    public String getGroupNo() {
        return groupNo;
    }

    public void setGroupNo(String groupNo) {
        this.groupNo = groupNo;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<MsgsDTO> getMsgs() {
        return msgs;
    }

    public void setMsgs(List<MsgsDTO> msgs) {
        this.msgs = msgs;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Only the first entry with type "5" is used, and any later duplicate is ignored. For example,
     * msgs [{type "5", count 3}, {type "5", count 4}] gives 3.
     */
    public int temperatureCount(){
        if(msgs != null){
            for (MsgsDTO msg : msgs) {
                if("5".equals(msg.getType())){
                    return msg.getCount();
                }
            }
        }
        return 0;
    }

    private int uPSCount(){
        if(msgs != null){
            for (MsgsDTO msg : msgs) {
                if("4".equals(msg.getType())){
                    return msg.getCount();
                }
            }
        }
        return 0;
    }

    private int shiCount(){
        if(msgs != null){
            for (MsgsDTO msg : msgs) {
                if("3".equals(msg.getType())){
                    return msg.getCount();
                }
            }
        }
        return 0;
    }

    /**
     * Adds the lookups for types "3" and "4". With entries {"3", 2} and {"4", 1} the result is 3,
     * and a missing type contributes 0.
     */
    public int powerCount(){
        return shiCount() + uPSCount();
    }

    public int onAndOfflineCount(){

        return onlineCount() + offlineCount();
    }

    private int onlineCount(){
        if(msgs != null){
            for (MsgsDTO msg : msgs) {
                if("1".equals(msg.getType())){
                    return msg.getCount();
                }
            }
        }
        return 0;
    }

    private int offlineCount(){
        if(msgs != null){
            for (MsgsDTO msg : msgs) {
                if("2".equals(msg.getType())){
                    return msg.getCount();
                }
            }
        }
        return 0;
    }

    /**
     * Uses the same sum as onAndOfflineCount. For example, entries {"1", 0} and {"2", 2} give 0 +
     * 2 = 2, which is greater than 0, so the result is true.
     */
    public boolean isUseLift() {
        return (onlineCount() + offlineCount()) > 0;
    }

    public int smokeCount() {
        if(msgs != null){
            for (MsgsDTO msg : msgs) {
                if("9".equals(msg.getType())){
                    return msg.getCount();
                }
            }
        }
        return 0;
    }

    /**
     * One entry of msgs. type and count feed the lookups above and flag drives addMsgType, while
     * ids and status are only stored.
     */
    public static class MsgsDTO extends BaseModel<MsgsDTO> {
        /**
         * type : 1
         * count : 0
         */

        private String type;
        private int count;
        private String ids;
        private boolean flag;
        private String status;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getIds() {
            return ids;
        }

        public void setIds(String ids) {
            this.ids = ids;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }

    /**
     * Reads flag directly, because the enclosing class may access its nested class's private
     * fields. Entries are scanned in list order, so the first flagged entry wins; a null msgs or a
     * list with no flagged entry yields "1".
     */
    public String addMsgType() {
        if(msgs != null){
            for (MsgsDTO msg : msgs) {
                if(msg.flag){
                    return msg.getType();
                }
            }
        }
        return "1";
    }
}
