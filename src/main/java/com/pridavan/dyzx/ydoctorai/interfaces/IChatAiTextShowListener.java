/*
 * Declares four callbacks, each given only an int position and returning nothing.
 */
package com.pridavan.dyzx.ydoctorai.interfaces;

public interface IChatAiTextShowListener {
    void showAiTextListener(int position);

    void caTextChangeListener(int position);

    void loadAiTextConstaListener(int position);

    void loadingBoxShowListener(int position);
}
