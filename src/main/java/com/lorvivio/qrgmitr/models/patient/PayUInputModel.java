/*
 * Declares a class with no fields or methods of its own.
 */
package com.lorvivio.qrgmitr.models.patient;

public class PayUInputModel {
}
