/*
 * Turns a numeric upload type into the matching UploadTask subclass for the current UserSession
 * user, records the type and calls prepare(), so the returned task already has its key and bucket.
 */
package com.android.pig.travel.upload;

import com.android.pig.travel.manager.UserSession;

public final class UploadTaskFactory {

    public static UploadTask create(String path, int type) {
        long uid = UserSession.getInstance().getUserId();
        UploadTask task;
        // Types missing from the cases below, such as 0 or 5, fall to PrivateUploadDefault; type
        // 12, for example, yields a ReceiverFileUpload whose key begins with "receiver/".
        switch (type) {
            case 1:
                task = new AvatarUpload(path, uid);
                break;
            case 2:
                task = new PrivateUpload(path, uid);
                break;
            case 3:
                task = new UserBackgroundUpload(path, uid);
                break;
            case 4:
                task = new PrivateFileUpload(path, uid);
                break;
            case 6:
                task = new TeamMemberUpload(path, uid);
                break;
            case 7:
                task = new ChatFileUpload(path, uid);
                break;
            case 8:
                task = new CircleBgUpload(path, uid);
                break;
            case 9:
                task = new JourneyImgUpload(path, uid);
                break;
            case 10:
                task = new CarImgUpload(path, uid);
                break;
            case 11:
                task = new BusinessLicenseUpload(path, uid);
                break;
            case 12:
                task = new ReceiverFileUpload(path, uid);
                break;
            default:
                task = new PrivateUploadDefault(path, uid);
                break;
        }

        task.setType(type);
        task.prepare();

        return task;
    }
}
