/*
 * Stand-in for the Freshchat support-chat SDK (com.freshchat.consumer.sdk), which no registry here serves.
 * Only the members the app calls. It keeps the config, the user and the push token in memory, and
 * showConversations opens nothing and sends nothing: it records the options it was asked to show.
 */
package com.freshchat.consumer.sdk;

import android.content.Context;

import com.freshchat.consumer.sdk.exception.MethodNotAllowedException;

public class Freshchat {

    private static Freshchat instance;
    private static ConversationOptions lastConversationOptions;

    private FreshchatConfig config;
    private FreshchatUser user = new FreshchatUser();
    private String pushRegistrationToken;

    private Freshchat() {
    }

    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) {
            instance = new Freshchat();
        }
        return instance;
    }

    public void init(FreshchatConfig config) {
        this.config = config;
    }

    public FreshchatConfig getConfig() {
        return config;
    }

    public FreshchatUser getUser() {
        return user;
    }

    /** As the SDK, refuses a user before init. */
    public void setUser(FreshchatUser user) throws MethodNotAllowedException {
        if (config == null) {
            throw new MethodNotAllowedException("Freshchat is not initialised");
        }
        this.user = user;
    }

    public void setPushRegistrationToken(String token) {
        this.pushRegistrationToken = token;
    }

    public String getPushRegistrationToken() {
        return pushRegistrationToken;
    }

    public static void showConversations(Context context, ConversationOptions options) {
        lastConversationOptions = options;
    }

    /** The options of the last showConversations call, or null. */
    public static ConversationOptions getLastConversationOptions() {
        return lastConversationOptions;
    }
}
