/*
 * Pairs an int page type with one NoticeBean.DataDTO entry; the no-argument constructor leaves
 * pageType at 0 and bean null until the setters run.
 */
package com.evbero.showme.android.model.event;

import com.evbero.showme.android.model.NoticeBean;

public class NoticeEventBean {

    private int pageType;
    private NoticeBean.DataDTO bean;

    public NoticeEventBean() {
    }

    public NoticeEventBean(int pageType, NoticeBean.DataDTO bean) {
        this.pageType = pageType;
        this.bean = bean;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public NoticeBean.DataDTO getBean() {
        return bean;
    }

    public void setBean(NoticeBean.DataDTO bean) {
        this.bean = bean;
    }
}
