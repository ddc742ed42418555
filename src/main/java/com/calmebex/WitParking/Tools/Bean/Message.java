/*
 * Pairs a text content with a MsgType direction, From or To, both held in public mutable fields.
 */
package com.calmebex.WitParking.Tools.Bean;

public class Message {
    public String content;

    public Message(String content, MsgType msgType) {
        this.content = content;
        this.msgType = msgType;
    }

    public MsgType msgType;

    public enum MsgType {
        From,To,
    }
}
