/*
 * Empty marker type; it carries no data, only its class identity.
 */
package com.ralvalor.travel.event;

public class UpdateEvent {}
