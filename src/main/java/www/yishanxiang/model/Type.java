package www.yishanxiang.model;

import java.io.Serializable;

/**
 * Kind of a course or collected item, from its numeric type code.
 */
public enum Type {
    VOICE, VIDEO, PRACTICE, OFFLINECOURSE, PRACTICEVIDEO, NONE
}
