/*
 * Declares an empty model class with no fields, constructors or methods.
 */
package com.evbero.showme.android.model;

public class DeviceModel {

}
