/*
 * Declares an empty class with no fields, methods or constructor beyond the default.
 */
package com.dalnolix.natasha.bean;

public class SmsCodeBean {
}
