/*
 * Process-wide dispatcher that runs API requests on a five-thread pool and delivers their results
 * on the main thread. send posts onCommand to the listener, registers the task in pending under
 * its request id and submits it; onResponse later removes that entry on the main thread and calls
 * onPush for result code 0 or onReply for any other code.
 */
package com.android.pig.travel.net;

import android.os.Handler;
import android.os.Looper;

import com.android.pig.travel.manager.NetworkMonitorManager;
import com.android.pig.travel.monitor.callback.NetworkListener;
import com.android.pig.travel.callback.Dispatcher;
import com.android.pig.travel.callback.ProtoListener;
import com.obririx.api.business.protobuf.Cmd;
import com.squareup.wire.Message;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestDispatcher implements Dispatcher, NetworkListener {

    private static volatile RequestDispatcher instance;
    // 存储request的工作线程池
    protected ExecutorService executor;
    // 存储request的hash表(key是requestId)
    protected ConcurrentHashMap<Integer, ApiRequestTask> pending;
    // 用于将rspTask转发到主线程的handler
    private MainHandler handler;

    public static RequestDispatcher getInstance() {
        if (instance == null) {
            synchronized (RequestDispatcher.class) {
                if (instance == null) {
                    instance = new RequestDispatcher();
                }
            }
        }
        return instance;
    }

    private RequestDispatcher() {
        // The dispatcher registers itself with the network monitor while it is built, so each new
        // instance created after reset adds another listener.
        NetworkMonitorManager.getInstance().addListener(this);
        // 该线程池主要用来执行request和reponse的动作
        executor = Executors.newFixedThreadPool(5);
        pending = new ConcurrentHashMap<Integer, ApiRequestTask>();
        handler = new MainHandler();
    }

    /**
     * 发送命令
     */
    public final int send(final Cmd cmd, final Message body, final ProtoListener listener) {

        // 通过Handler的post方法将一个Runnable放到对应线程的消息队列，线程会自动调用该Runnable
        handler.post(new Runnable() {

            @Override
            public void run() {
                // This runs on the main looper before any result for the same request, because the
                // result is posted to the same handler and only after the task has been submitted.
                listener.onCommand(cmd, body);
            }

        });

        // The task goes into pending before it is submitted, so a response from a pool thread
        // cannot arrive ahead of its entry; the returned id is the key the listener later
        // receives.
        ApiRequestTask requestTask = new RequestTask(cmd, body);
        requestTask.setListener(listener);
        pending.put(requestTask.getRequestId(), requestTask);
        requestTask.setResponseCallback(this);
        executor.submit(requestTask);
        return requestTask.getRequestId();
    }

    /** 响应数据体 */
    private final class Response {
        int requestId;
        int resultCode;
        String errorMessage;
        Message payload;
        Message extra;

        public Response(int requestId, int resultCode, String errorMessage, Message payload, Message extra) {
            super();
            this.requestId = requestId;
            this.resultCode = resultCode;
            this.errorMessage = errorMessage;
            this.payload = payload;
            this.extra = extra;
        }
    }

    /**
     * 响应回调
     */
    @Override
    public final void onResponse(final int requestId, final int resultCode, final String errorMessage, final Message payload, final Message extra) {

        final Response response = new Response(requestId, resultCode, errorMessage, payload, extra);
        // The values are copied into a Response so the main-thread runnable can read them after
        // this pool-thread call returns.
        handler.post(new Runnable() {

            @Override
            public void run() {
                // Removing the entry makes delivery happen at most once per request id; a response
                // for an id not in pending, or a repeated one, is dropped.
                ApiRequestTask task = pending.remove(response.requestId);
                if (task != null) {
                    if (response.resultCode == ErrorCode.SUCCESS.getCode()) {
                        task.getListener().onPush(response.requestId, response.payload, response.extra);
                    } else {
                        task.getListener().onReply(response.requestId, response.resultCode, response.errorMessage, response.payload);
                    }
                }
            }

        });
    }

    private final class MainHandler extends Handler {

        public MainHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            // A message with what 1 carrying a Response gets the same
            // remove-then-onPush-or-onReply handling as onResponse; other codes are ignored.
            switch (msg.what) {
            case 1:
                ApiRequestTask task = pending.remove(((Response) msg.obj).requestId);
                if (task != null) {
                    if (((Response) msg.obj).resultCode == ErrorCode.SUCCESS.getCode()) {
                        task.getListener().onPush(((Response) msg.obj).requestId, ((Response) msg.obj).payload, ((Response) msg.obj).extra);
                    } else {
                        task.getListener().onReply(((Response) msg.obj).requestId, ((Response) msg.obj).resultCode, ((Response) msg.obj).errorMessage, ((Response) msg.obj).payload);
                    }
                }
                break;
            }
        }
    }
    
    /**
     * A lost network is ignored, and so is a regained one.
     */
    @Override
    public final void onNetworkDisconnected(int networkType) {
    }

    @Override
    public final void onNetworkConnected(int networkType) {
    }
    
    /**
     * Clearing the field makes the next getInstance build a new dispatcher with its own pool and
     * an empty pending map; the old instance keeps its pending tasks for whoever still holds it.
     */
    public static void reset() {
        instance = null;
    }
}
