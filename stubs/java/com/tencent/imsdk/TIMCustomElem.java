// Stand-in for the chat service SDK (com.tencent.imsdk), which no registry serves: a small local
// replacement written from the app's calls; conversations and messages are kept on this machine.
package com.tencent.imsdk;

/** Custom element: a description and the app's own data. */
public class TIMCustomElem extends TIMElem {
    private String desc = "";
    private byte[] data = new byte[0];

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Custom;
    }
}
