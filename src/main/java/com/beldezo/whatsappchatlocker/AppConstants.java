/*
 * Declares a final class with no fields, methods or constructors.
 */
package com.beldezo.whatsappchatlocker;

public final class AppConstants {

}
