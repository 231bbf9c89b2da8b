/*
 * Stand-in for the Freshchat SDK's FreshchatUser (not served here): the user's first name, the one
 * field the app sets.
 */
package com.freshchat.consumer.sdk;

public class FreshchatUser {

    private String firstName;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }
}
