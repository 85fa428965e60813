/*
 * A shared handler that adds an item of a given FavoriteType to the user's favorites and reports
 * success to RequestCallback listeners. getInstance lazily creates one shared object, so a
 * listener registered through it hears replies to requests sent through it from anywhere.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.obririx.api.business.protobuf.AddFavoriteRequest;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.FavoriteType;
import com.squareup.wire.Message;

public class FavoriteApi extends BaseHandler<RequestCallback> {

    private static volatile FavoriteApi instance=null;

    /**
     * Double-checked locking on the class object; the volatile field stops a half-built instance
     * from being seen by other threads.
     */
    public static FavoriteApi getInstance(){
        if (instance==null){
            synchronized (FavoriteApi.class){
                if (instance==null){
                    instance=new FavoriteApi();
                }
            }
        }
        return instance;
    }

    public final void addFavorite(FavoriteType type, long id, String tags, String ex_info){
        // tags and ex_info are sent to the server as given, and nothing here checks them.
        AddFavoriteRequest addFavoriteRequest=new AddFavoriteRequest(type,id,tags,ex_info);
        send(Cmd.AddFav,addFavoriteRequest);
    }

    @Override
    public final void onResponse(int requestId, Message request, Message response) {
        // The response body is ignored, so listeners learn only that a reply arrived.
        notifyListeners(new WeakCallbackList.CallbackAction<RequestCallback>() {
            @Override
            public void invoke(RequestCallback listener) {
                listener.onSuccess();
            }
        });
    }
}
