/*
 * An immutable event: fields are set only by the constructors and read by getters. flag tells the
 * receiver how to read id and content.
 */
package com.dalnolix.natasha.bean;

/**
 * EventBus event between screens. flag 0: style chosen (id, name, type), 1: drum kit chosen (id,
 * name), 2: device state reply (id), 3: recording decoded (id 0).
 */
public class MessageBean {
    private int id;
    private String content;
    /**
     * Receivers switch on this value to read id and content.
     */
    private int flag;
    /**
     * Stays null when the three-value constructor is used.
     */
    private String type;

    public MessageBean(int id, String content, int flag) {
        this.id = id;
        this.content = content;
        this.flag = flag;
    }

    /**
     * type carries the meter code ("34", "38", "44", "68") of a style chosen in MeterActivity.
     */
    public MessageBean(int id, String content, int flag, String type) {
        // Delegates so that both constructors set id, content and flag the same way.
        this(id, content, flag);
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public int getFlag() {
        return flag;
    }

    public String getType() {
        return type;
    }
}
