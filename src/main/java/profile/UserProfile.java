package profile;

import com.appsflyer.ApplicationHolder;

import EltaLin.PrefsHelper;

/** The stored profile of the app's user: a flag and the user id, read from the preferences by load(). */
public class UserProfile {
    private static final UserProfile instance = new UserProfile();
    private boolean flag;
    private String userId;

    public static UserProfile getInstance() {
        return instance;
    }

    public void load() {
        flag = PrefsHelper.getByKey(ApplicationHolder.getContext(), "user_flag", false);
        userId = PrefsHelper.getByKey(ApplicationHolder.getContext(), "user_id", "");
    }

    public boolean getFlag() {
        return flag;
    }

    public String getUserId() {
        return userId;
    }
}
