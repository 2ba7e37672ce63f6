/*
 * Bundles four separately loaded parts, a TeacherInfo, a TeaNoteComments, a TeaOnlineCourse and a
 * TeaOffineCourse, into one Serializable object. Each is held by reference through a plain setter
 * and getter with no checks, so any part not yet set reads back as null.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class ThDetailEntity implements Serializable{

	private static final long serialVersionUID = 3109895444757301244L;
	private TeacherInfo teacherInfo;
	private TeaNoteComments teaNoteComm;
	private TeaOnlineCourse teaOnlineCourse;
	private TeaOffineCourse teaOffineCourse;
	
	public void  setTeacherInfo(TeacherInfo teacherInfo){
		this.teacherInfo = teacherInfo;
	}
	
	public TeacherInfo getTeacherInfo(){
		return teacherInfo;
	}

	/**
	 * The bean property name comes from this accessor pair, teaNoteComments, not from the field
	 * teaNoteComm.
	 */
	public void setTeaNoteComments(TeaNoteComments teaNoteComm) {
		this.teaNoteComm = teaNoteComm;
	}

	public TeaNoteComments getTeaNoteComments() {
		return teaNoteComm;
	}

	public void setTeaOnlineCourse(TeaOnlineCourse teaOnlineCourse) {
		this.teaOnlineCourse = teaOnlineCourse;
	}

	public TeaOnlineCourse getTeaOnlineCourse() {
		return teaOnlineCourse;
	}

	public void setTeaOffineCourse(TeaOffineCourse teaOffineCourse) {
		this.teaOffineCourse = teaOffineCourse;
	}

	public TeaOffineCourse getTeaOffineCourse() {
		return teaOffineCourse;
	}
}
