/*
 * Declares a class with no fields or methods beyond the implicit default constructor.
 */
package com.briridex.sinemalar.managers;

public class NotificationsManager {
}
