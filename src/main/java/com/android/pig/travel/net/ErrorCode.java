/*
 * Maps numeric result codes to user-facing messages; callers compare incoming codes against
 * getCode(), as RequestDispatcher does with SUCCESS (0) to choose between onPush and onReply, and
 * BaseHandler does with ERROR_TOKEN_EXPIRE (1006).
 */
package com.android.pig.travel.net;

public enum ErrorCode {

    SUCCESS(0, "成功"),
    // common errors, 小于1000，服务端
    ERROR_SYSTEM(1, "系统错误"),
    /** 密码错误 */
    ERROR_PWD(2, "密码错误"),
    /** 用户名不存在 */
    ERROR_LOGINNAME_NOT_EXIST(3, "用户名不存在"),
    /** 此email已注册 */
    ERROR_EMAIL_EXIST(4, "此email已注册"),
    /** 此手机号码已注册 */
    ERROR_MOBILE_EXIST(5, "此手机号码已注册"),
    /** 上传失败*/
    ERROR_File_UPLOAD(6, "上传失败"),
    /** 授权失败*/
    ERROR_WECHANT_AUTH(9, "微信授权失败"),
    
    /** 网络相关的错误*/
    Code_Network_Unavaiable(-800, "哎呀，网络出问题了"),
    /**
     * Several negative codes share one message, so getMessage alone cannot tell them apart;
     * compare getCode instead.
     */
    Code_Canceled(-801, "网络异常"),
    Code_Request_ParamErr(-802, "哎呀，网络出问题了"),
    Code_Received_Html(-803, "网络异常"),
    Code_Http_MalformedURLErr(-820, "哎呀，网络出问题了"),
    Code_Http_Client_ProtocolErr(-821, "哎呀，网络出问题了"),
    Code_Http_Connect_TimeOut(-822, "请求超时"),
    Code_Http_Socket_Timeout(-823, "请求超时"),
    Code_Http_ConnectErr(-824, "服务器错误"),
    Code_Http_SocketErr(-825, "哎呀，网络出问题了"),
    Code_Http_IOErr(-826, "哎呀，网络出问题了"),
    Code_Http_Err(-827, "服务器错误"),
    Code_Http_EntityNull(-840, "服务器错误"),
    Code_Http_ResponseNull(-841, "哎呀，网络出问题了"),
    Code_Http_NOT_200(-842, "服务器错误"),
            
    /**
     * Codes from -8548 to -8551 describe empty results and a required login rather than transport
     * failures.
     */
    Code_N0_Search_Result(-8548, "没有找到相关玩法"),
    Code_N0_Message(-8549, "没有相关消息"),
    Code_N0_Order(-8550, "没有订单"),
    Code_Need_Login(-8551, "请登录"),
    
    /**
     * Codes above 1000 cover unknown commands, missing handlers, I/O and session problems; 1006 is
     * the one BaseHandler turns into a login-changed event.
     */
    ERROR_NO_Id(1001, "不存在的命令字"),
    ERROR_NO_EXCUTE(1002, "不存在的处理类"),
    ERROR_IO_EXCEPITON(1003, "哎呀，网络出问题了"),
    /** 身份已失效，请重新登录*/
    ERROR_TOKEN_EXPIRE(1006, "身份已失效，请重新登录"),
    /** 无效身份，请重新登录*/
    ERROR_NOT_LOGIN(1007, "无效身份，请重新登录"),
    ;
    private int code; 
    private String message;
    private ErrorCode (int code, String message){
        this.code = code;
        this.message = message;
    }
    public int getCode() {
        return code;
    }
    public String getMessage() {
        return message;
    }
    
}
