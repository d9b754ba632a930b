/*
 * Holds one response: a token, a content message, an integer code and a nested user record with
 * forty-three fields covering identity, work state, audits, location and display names. Every
 * member is a plain stored value, and each getter returns exactly what its setter last stored.
 * None of the fields is validated, parsed or tied to another, so the caller decides what code and
 * the many state strings mean.
 */
package com.dt.cd.futurehouseapp.bean;

public class OaUser {

    /**
     * The token is stored exactly as given. This class never checks it, expires it or refreshes
     * it.
     */
    private String token;
    private String content;
    /**
     * This is null unless it is set, so check it before reading any user field, or a
     * NullPointerException follows.
     */
    private UserBean user;
    /**
     * This is a plain int, so an unset code reads as 0. This class gives no success or error
     * meaning to any value.
     */
    private int code;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Every field here is independent. Most are Strings, even those holding times, flags, ids and
     * coordinates, so callers must parse them before comparing or computing.
     */
    public static class UserBean {

        /**
         * Identifiers are Strings, so compare them with equals, not ==. This also keeps any
         * leading zeros intact.
         */
        private String userid;
        private String jobnum;
        /**
         * These are stored exactly as given. The class applies no transformation or check to them.
         */
        private String password;
        private String img;
        /**
         * The state codes are free Strings. No allowed set of values is defined here.
         */
        private String workstate;
        private String contractstate;
        /**
         * These times are Strings with no format enforced. Parse them before you order or subtract
         * them.
         */
        private String inductiontime;
        private String applicationtime;
        private String security;
        private String newsecurity;
        private String username;
        /**
         * This is typed Object, so it can hold a value of any type. Use instanceof before casting
         * it.
         */
        private Object reason;
        /**
         * These training and audit statuses are Strings with no fixed set of values.
         */
        private String istrain;
        private String storeaudit;
        private String personnelaudit;
        /**
         * These organisational ids are Strings. Nothing here checks that they agree with shopname
         * or positionname.
         */
        private String shopid;
        private String departmentid;
        private String positionid;
        private String positionid_two;
        /**
         * Unlike the other ids, this is typed Object rather than String. Check its runtime type
         * before using it.
         */
        private Object areaid;
        private String archivesid;
        private String before;
        private String totalacheve;
        private String newinfo;
        private String newinfotime;
        private String erp_user;
        /**
         * These flags are Strings, not booleans. Test them with equals against whatever values the
         * source supplies.
         */
        private String is_card;
        private String is_icard_tf;
        private String is_icard_gs;
        private String mac;
        private String self_disc;
        private String partner_agreem;
        /**
         * This time is an Object, while the other times here are Strings. It needs a type check
         * before you cast or format it.
         */
        private Object partner_agreemtime;
        private String quitcode;
        private String quittime;
        /**
         * Coordinates are kept as text. Double.parseDouble throws a NullPointerException on null
         * and a NumberFormatException on a non-numeric string, so guard both cases before mapping.
         */
        private String longitude;
        private String latitude;
        private String address;
        /**
         * This is a String, so compareTo orders it by characters, not by number. For example,
         * "10".compareTo("9") is negative.
         */
        private String version;
        private String locationtime;
        /**
         * These display names sit beside the matching ids but are not kept in sync with them.
         */
        private String positionname;
        private String areaInfo;
        private String shopname;

        /**
         * Each accessor below reads or writes exactly one field and has no side effects. Setting
         * one field never changes another.
         */
        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getJobnum() {
            return jobnum;
        }

        public void setJobnum(String jobnum) {
            this.jobnum = jobnum;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getWorkstate() {
            return workstate;
        }

        public void setWorkstate(String workstate) {
            this.workstate = workstate;
        }

        public String getContractstate() {
            return contractstate;
        }

        public void setContractstate(String contractstate) {
            this.contractstate = contractstate;
        }

        public String getInductiontime() {
            return inductiontime;
        }

        public void setInductiontime(String inductiontime) {
            this.inductiontime = inductiontime;
        }

        public String getApplicationtime() {
            return applicationtime;
        }

        public void setApplicationtime(String applicationtime) {
            this.applicationtime = applicationtime;
        }

        public String getSecurity() {
            return security;
        }

        public void setSecurity(String security) {
            this.security = security;
        }

        public String getNewsecurity() {
            return newsecurity;
        }

        public void setNewsecurity(String newsecurity) {
            this.newsecurity = newsecurity;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public Object getReason() {
            return reason;
        }

        public void setReason(Object reason) {
            this.reason = reason;
        }

        public String getIstrain() {
            return istrain;
        }

        public void setIstrain(String istrain) {
            this.istrain = istrain;
        }

        public String getStoreaudit() {
            return storeaudit;
        }

        public void setStoreaudit(String storeaudit) {
            this.storeaudit = storeaudit;
        }

        public String getPersonnelaudit() {
            return personnelaudit;
        }

        public void setPersonnelaudit(String personnelaudit) {
            this.personnelaudit = personnelaudit;
        }

        public String getShopid() {
            return shopid;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
        }

        public String getDepartmentid() {
            return departmentid;
        }

        public void setDepartmentid(String departmentid) {
            this.departmentid = departmentid;
        }

        public String getPositionid() {
            return positionid;
        }

        public void setPositionid(String positionid) {
            this.positionid = positionid;
        }

        public String getPositionid_two() {
            return positionid_two;
        }

        public void setPositionid_two(String positionid_two) {
            this.positionid_two = positionid_two;
        }

        public Object getAreaid() {
            return areaid;
        }

        public void setAreaid(Object areaid) {
            this.areaid = areaid;
        }

        public String getArchivesid() {
            return archivesid;
        }

        public void setArchivesid(String archivesid) {
            this.archivesid = archivesid;
        }

        public String getBefore() {
            return before;
        }

        public void setBefore(String before) {
            this.before = before;
        }

        public String getTotalacheve() {
            return totalacheve;
        }

        public void setTotalacheve(String totalacheve) {
            this.totalacheve = totalacheve;
        }

        public String getNewinfo() {
            return newinfo;
        }

        public void setNewinfo(String newinfo) {
            this.newinfo = newinfo;
        }

        public String getNewinfotime() {
            return newinfotime;
        }

        public void setNewinfotime(String newinfotime) {
            this.newinfotime = newinfotime;
        }

        public String getErp_user() {
            return erp_user;
        }

        public void setErp_user(String erp_user) {
            this.erp_user = erp_user;
        }

        public String getIs_card() {
            return is_card;
        }

        public void setIs_card(String is_card) {
            this.is_card = is_card;
        }

        public String getIs_icard_tf() {
            return is_icard_tf;
        }

        public void setIs_icard_tf(String is_icard_tf) {
            this.is_icard_tf = is_icard_tf;
        }

        public String getIs_icard_gs() {
            return is_icard_gs;
        }

        public void setIs_icard_gs(String is_icard_gs) {
            this.is_icard_gs = is_icard_gs;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getSelf_disc() {
            return self_disc;
        }

        public void setSelf_disc(String self_disc) {
            this.self_disc = self_disc;
        }

        public String getPartner_agreem() {
            return partner_agreem;
        }

        public void setPartner_agreem(String partner_agreem) {
            this.partner_agreem = partner_agreem;
        }

        public Object getPartner_agreemtime() {
            return partner_agreemtime;
        }

        public void setPartner_agreemtime(Object partner_agreemtime) {
            this.partner_agreemtime = partner_agreemtime;
        }

        public String getQuitcode() {
            return quitcode;
        }

        public void setQuitcode(String quitcode) {
            this.quitcode = quitcode;
        }

        public String getQuittime() {
            return quittime;
        }

        public void setQuittime(String quittime) {
            this.quittime = quittime;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getLocationtime() {
            return locationtime;
        }

        public void setLocationtime(String locationtime) {
            this.locationtime = locationtime;
        }

        public String getPositionname() {
            return positionname;
        }

        public void setPositionname(String positionname) {
            this.positionname = positionname;
        }

        public String getAreaInfo() {
            return areaInfo;
        }

        public void setAreaInfo(String areaInfo) {
            this.areaInfo = areaInfo;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }
    }
}
