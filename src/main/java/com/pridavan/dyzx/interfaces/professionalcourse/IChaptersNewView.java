/*
 * The data callbacks for StudyDirectoryBean and StudyDirectoryNewBean share one status-and-message
 * error method, which takes no argument saying which one failed.
 */
package com.pridavan.dyzx.interfaces.professionalcourse;

import com.pridavan.dyzx.bean.student.StudyDirectoryBean;
import com.pridavan.dyzx.bean.student.StudyDirectoryNewBean;

public interface IChaptersNewView {
    void getChaptersData(StudyDirectoryBean bean);
    void getChaptersNewData(StudyDirectoryNewBean bean);
    void getChaptersNewError(int status, String msg);
}
