/*
 * Callback pair: failure delivers an int code and message, success a CarouselBean.
 */
package com.pridavan.dyzx.interfaces.studyhome;

import com.pridavan.dyzx.bean.student.home.CarouselBean;

public interface IkingKongCarouselView {
    void getCarouselError(int code, String msg);

    void getCarousel(CarouselBean carouselBean);
}
