/*
 * Request body for an after-sales case. The photo list carries the urls of images already
 * uploaded, as FileList entries.
 */
package com.dalnolix.natasha.bean.request;

import java.util.List;

/**
 * Body of an after-sales request.
 */
public class ServiceBean {
    private String customerName;
    private String phone;
    /**
     * gender is a String here, while the account and profile replies use an int gender; convert it
     * when copying between them.
     */
    private String gender;
    private String deviceName;
    private String problemDescription;
    private String doubleId;
    /**
     * Stored as given, not copied. Null and an empty list are distinct cases, and an empty list is
     * a request with no photos.
     */
    private List<FileList> fileList;
    /**
     * model and platform are plain strings with no check; each is null until set.
     */
    private String model;
    private String platform;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getProblemDescription() {
        return problemDescription;
    }

    public void setProblemDescription(String problemDescription) {
        this.problemDescription = problemDescription;
    }

    public String getDoubleId() {
        return doubleId;
    }

    public void setDoubleId(String doubleId) {
        this.doubleId = doubleId;
    }

    public List<FileList> getFileList() {
        return fileList;
    }

    public void setFileList(List<FileList> fileList) {
        this.fileList = fileList;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
