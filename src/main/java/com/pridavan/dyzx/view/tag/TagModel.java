/*
 * Defines what a tag item must expose: id, name, value and selection state.
 */
package com.pridavan.dyzx.view.tag;

public interface TagModel {

    String getId();

    boolean isSelect();

    String getName();

    String getValue();
}
