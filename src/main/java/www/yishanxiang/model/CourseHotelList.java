package www.yishanxiang.model;

import java.io.Serializable;

/**
 * CourseHotelList as the server sends it; Gson fills the fields by name.
 */
public class CourseHotelList implements Serializable {
}
