/*
 * Codes differ from declaration order, e.g. NONE.ordinal() is 5 but getId() is 0, so use getId
 * wherever the code is sent or compared.
 */
package www.yishanxiang.model;

/**
 * Kind of a course or collected item. getId is the server's type code: 1 voice, 2 video,
 * 3 practice, 4 offline course, 5 practice video, 0 none.
 */
public enum Type {
    VOICE(1), VIDEO(2), PRACTICE(3), OFFLINECOURSE(4), PRACTICEVIDEO(5), NONE(0);

    private final int id;

    Type(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
