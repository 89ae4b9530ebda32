/*
 * Declares no fields or methods, so an instance carries nothing but its type.
 */
package com.evbero.showme.android.model.event;

public class GameNotifyBean {
}
