/*
 * Pairs a Course with two lists of CataloguesCourse entries, coursecatalogList and coursePPTList,
 * in one serializable bean. Both lists share an element type, are set and read separately, and
 * stay null until set.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class OnlineCourse implements Serializable{

	private static final long serialVersionUID = 3464914203869728930L;
	private Course courseInfo;
	private List<CataloguesCourse> coursecatalogList;
	private List<CataloguesCourse> coursePPTList;
	public Course getCourseInfo() {
		return courseInfo;
	}
	public void setCourseInfo(Course courseInfo) {
		this.courseInfo = courseInfo;
	}
	public List<CataloguesCourse> getCoursecatalogList() {
		return coursecatalogList;
	}
	public void setCoursecatalogList(List<CataloguesCourse> coursecatalogList) {
		this.coursecatalogList = coursecatalogList;
	}
	public List<CataloguesCourse> getCoursePPTList() {
		return coursePPTList;
	}
	public void setCoursePPTList(List<CataloguesCourse> coursePPTList) {
		this.coursePPTList = coursePPTList;
	}

	
	
}
