/*
 * Holder for an update record: version code and name, content text, download URL, forced and
 * ignorable values, md5, file size and creation time, with getters and setters that store and
 * return each value unchanged.
 */
package com.zenrilin.sh.model;

/**
 * 版本更新信息
 */
public class UpdateEntity {
    private int update_ver_code;
    private String update_ver_name;
    private String update_content;
    private String update_url;
    /**
     * update_forced and ignore_able are ints rather than booleans, so callers decide which values
     * count as set; nothing in this class limits their range.
     */
    private int update_forced;
    private int ignore_able;
    /**
     * md5, filesize and createtime are all Strings, so no numeric or date parsing happens in this
     * class and any format is accepted as given.
     */
    private String md5;
    private String filesize;
    private String createtime;

    public int getUpdate_ver_code() {
        return update_ver_code;
    }

    public void setUpdate_ver_code(int update_ver_code) {
        this.update_ver_code = update_ver_code;
    }

    public int getUpdate_forced() {
        return update_forced;
    }

    public void setUpdate_forced(int update_forced) {
        this.update_forced = update_forced;
    }

    public String getUpdate_url() {
        return update_url;
    }

    public void setUpdate_url(String update_url) {
        this.update_url = update_url;
    }

    public String getUpdate_ver_name() {
        return update_ver_name;
    }

    public void setUpdate_ver_name(String update_ver_name) {
        this.update_ver_name = update_ver_name;
    }

    public String getUpdate_content() {
        return update_content;
    }

    public void setUpdate_content(String update_content) {
        this.update_content = update_content;
    }

    public int getIgnore_able() {
        return ignore_able;
    }

    public void setIgnore_able(int ignore_able) {
        this.ignore_able = ignore_able;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getFilesize() {
        return filesize;
    }

    public void setFilesize(String filesize) {
        this.filesize = filesize;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
