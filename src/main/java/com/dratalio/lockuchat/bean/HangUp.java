/*
 * Has no fields or methods, so an instance carries only its type.
 */
package com.dratalio.lockuchat.bean;

public class HangUp {
}
