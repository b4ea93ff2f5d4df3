package com.torvelio.yizhu.bean.order;

/**
 * A name and value row of the order review page.
 */
public class OrderEvaluateBean {
    private String name;
    private String content;

    public OrderEvaluateBean(String name, String content) {
        this.name = name;
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
