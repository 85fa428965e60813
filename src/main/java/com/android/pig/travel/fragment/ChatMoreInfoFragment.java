/*
 * Shows a grid of extra chat actions (album, camera, file, favorites, and for guides a quote
 * calculator) and handles each tap by its grid position. newInstance stores the receiver and an
 * integer conversation type as fragment arguments, and onCreateView reads them back, so the
 * fragment expects to be built through newInstance. The album and camera actions need runtime
 * permissions. When a permission is missing, they request it with code 1 or 2.
 * onRequestPermissionsResult then resumes the same action once the permission is granted.
 */
package com.android.pig.travel.fragment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.android.pig.travel.R;
import com.android.pig.travel.activity.BaseActivity;
import com.android.pig.travel.activity.ChatActivity;
import com.android.pig.travel.adapter.CachedItemAdapter;
import com.android.pig.travel.manager.ChatManager;
import com.android.pig.travel.manager.ConversationTypeUtil;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.photopicker.PhotoPickerActivity;
import com.android.pig.travel.util.AnalyticsTracker;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.PermissionHelper;
import com.android.pig.travel.util.PhotoCaptureHelper;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.view.ChatMsgTypeView;
import com.tencent.imsdk.TIMConversationType;

import java.io.IOException;

public final class ChatMoreInfoFragment extends Fragment {
    private GridView gridView;
    /**
     * Conversation target read from the "receiver" argument; the favorites action uses it to scope
     * its route.
     */
    String receiver;
    /**
     * Converted from the "type" argument, which defaults to -1 when absent; routes carry its enum
     * ordinal rather than the enum itself.
     */
    TIMConversationType conversationType;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        receiver = getArguments().getString("receiver");
        ChatManager.getInstance();
        conversationType = ConversationTypeUtil.conversationTypeOf(getArguments().getInt("type", -1));
        View root = inflater.inflate(R.layout.fragment_chat_more_info, container, false);
        gridView = root.findViewById(R.id.grid_view);

        // The order of addItem calls fixes the positions the click switch relies on: 0 album, 1
        // camera, 2 file, 3 favorites, 4 calculator. Position 4 exists only for guides, so the
        // case 4 branch is reachable only for them.
        CachedItemAdapter gridAdapter = new CachedItemAdapter(getActivity().getBaseContext());
        gridAdapter.addItem(new ChatMsgTypeView(R.drawable.chat_extra_icon_album, R.string.title_activity_album_preview_ui));
        gridAdapter.addItem(new ChatMsgTypeView(R.drawable.chat_extra_icon_camera, R.string.take_photo));
        gridAdapter.addItem(new ChatMsgTypeView(R.drawable.chat_extra_icon_file, R.string.chat_file));
        gridAdapter.addItem(new ChatMsgTypeView(R.drawable.chat_extra_icon_favor, R.string.chat_more_favor));
        if (UserSession.getInstance().isGuide()) {
            gridAdapter.addItem(new ChatMsgTypeView(R.drawable.chat_extra_icon_calculate, R.string.chat_more_calculate));
        }
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // Below Android M, permissions are granted at install, so the check is
                        // skipped. Otherwise, a missing permission shows the settings dialog when
                        // a rationale is due; if not, it requests the permission with code 1 and
                        // the picker opens later from onRequestPermissionsResult. The analytics
                        // event is sent on every tap, whatever the permission outcome.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionHelper.hasPermission((Context) getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            openPhotoPicker();
                        } else if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            PermissionHelper.showSettingsDialog(getActivity(), getString(R.string.storage_permission_tips));
                        } else {
                            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                        }
                        AnalyticsTracker.trackChatMore(getActivity(), "图片");
                        break;
                    case 1:
                        // Same flow as the album item, but for the camera permission with request
                        // code 2.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionHelper.hasPermission((Context) getActivity(), Manifest.permission.CAMERA)) {
                            takePhoto();
                        } else if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                            PermissionHelper.showSettingsDialog(getActivity(), getString(R.string.camera_permission_tips));
                        } else {
                            requestPermissions(new String[]{Manifest.permission.CAMERA}, 2);
                        }
                        AnalyticsTracker.trackChatMore(getActivity(), "拍照");
                        break;
                    case 2:
                        // Casts the host to ChatActivity, so this item only works inside that
                        // activity. It takes the target from the activity rather than from the
                        // receiver field.
                        String uin = ((ChatActivity) getActivity()).getTargetUin();
                        RouterUtils.open(getActivity(), RouterUtils.buildRoute("select_file", new Pair[]{Pair.create("uin", uin), Pair.create("conversation_type", Integer.valueOf(conversationType.ordinal()))}));
                        AnalyticsTracker.trackChatMore(getActivity(), "文件");
                        break;
                    case 3:
                        String receiver = ChatMoreInfoFragment.this.receiver;
                        TIMConversationType conversationType = ChatMoreInfoFragment.this.conversationType;
                        // Falls back to a parameterless "fav_list" route when the receiver is
                        // empty or the type is null. For example, a receiver of "" opens the
                        // unscoped favorites list.
                        String routeFav = !TextUtils.isEmpty(receiver) && conversationType != null ? RouterUtils.buildRoute("fav_list", new Pair[]{Pair.create("uin", receiver), Pair.create("conversation_type", Integer.valueOf(conversationType.ordinal()))}) : RouterUtils.buildSimpleRoute("fav_list");
                        RouterUtils.open(getActivity(), routeFav);
                        AnalyticsTracker.trackChatMore(getActivity(), "收藏");
                        break;
                    case 4:
                        Navigator.openCalculator((Context) getActivity());
                        AnalyticsTracker.trackChatMore(getActivity(), "报价计算");
                        break;
                }
            }
        });
        gridView.setAdapter(gridAdapter);
        return root;
    }

    /**
     * The argument keys "receiver" and "type" must match the ones read in onCreateView.
     */
    public static ChatMoreInfoFragment newInstance(String receiver, int type) {
        ChatMoreInfoFragment fragment = new ChatMoreInfoFragment();
        Bundle args = new Bundle();
        args.putString("receiver", receiver);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Static, so both the click listener and the permission callback can call it. It launches on
     * BaseActivity.getCurrent() rather than on this fragment's activity.
     */
    static void openPhotoPicker() {
        PhotoPickerActivity.start(BaseActivity.getCurrent(), 0, 9);
    }

    /**
     * An IOException while starting the capture is caught, logged and shown as a short toast, so a
     * failed camera launch does not crash the tap.
     */
    final void takePhoto() {
        try {
            PhotoCaptureHelper.startCameraCaptureToDcim(getActivity());
        } catch (IOException io){
            io.printStackTrace();
            Toast.makeText(getActivity(), "无法启动相机", Toast.LENGTH_SHORT).show();
        }
    }

    // Request code 1 comes from the album item, 2 from the camera item.
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty grantResults array is ignored. Only the first entry is checked, because each
        // request asks for a single permission.
        if (grantResults.length > 0) {
            switch (requestCode) {
                case 1:
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        openPhotoPicker();
                    }
                    break;
                case 2:
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        takePhoto();
                    }
                    break;
            }
        }
    }

}
