package com.pridavan.dyzx.base;

public class UserManager {
}
