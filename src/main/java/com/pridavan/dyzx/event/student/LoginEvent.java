/*
 * Has no fields; an instance carries no data beyond its type.
 */
package com.pridavan.dyzx.event.student;

public class LoginEvent {



    public LoginEvent(){

    }
}
