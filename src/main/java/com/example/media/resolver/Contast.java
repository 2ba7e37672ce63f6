/*
 * Declares no members, so it holds no constants or methods.
 */
package com.example.media.resolver;

public interface Contast {
}
