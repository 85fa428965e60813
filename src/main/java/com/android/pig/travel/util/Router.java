package com.android.pig.travel.util;

/**
 * The router under the name that the older screens call (Router.open, Router.build, ...): the same
 * static members as RouterUtils.
 */
public class Router extends RouterUtils {
}
