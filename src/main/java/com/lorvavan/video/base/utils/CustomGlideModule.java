package com.lorvavan.video.base.utils;

import j5.a_2;

import m4.c_2;

@c_2
public class CustomGlideModule extends a_2 {

    /**
     * Overrides c() from a_2 with a constant false and adds nothing else.
     */
    @Override
    public boolean c() {
        return false;
    }
}
