/*
 * Carries a user-info change notice with one flag saying whether data needs reloading; it is false
 * unless set.
 */
package com.ralvalor.travel.event;

/**
 * 发送用户信息变更的事件
 */
public class UserInfoChangedEvent {

    public boolean isNeedLoaded;

    public UserInfoChangedEvent(){

    }

    public UserInfoChangedEvent(boolean isNeedLoaded){
        this.isNeedLoaded = isNeedLoaded;
    }
}
