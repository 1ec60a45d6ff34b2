/*
 * Holds an order's delivery tracking data: the order id and number, a creation time, and a list of
 * Trace entries, each pairing a text with a time. All times are plain strings, and there are only
 * getters and setters, with no parsing.
 */
package com.galdarix.diy.mall.data.model;

import com.galdarix.diy.base.NotProguard;

import java.util.List;

public class OrderDeliveryInfo implements NotProguard {

    private String createTime;
    private long orderId;
    private String orderNo;
    /**
     * Stays null until set, so callers must check it before iterating.
     */
    private List<Trace> traces;

    public String getCreateTime() {
        return createTime;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public List<Trace> getTraces() {
        return traces;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setTraces(List<Trace> traces) {
        this.traces = traces;
    }

    /**
     * Each entry pairs one tracking message with its timestamp string, unparsed.
     */
    public static class Trace implements NotProguard {
        private String traceContent;
        private String traceTime;

        public String getTraceContent() {
            return traceContent;
        }

        public String getTraceTime() {
            return traceTime;
        }

        public void setTraceContent(String traceContent) {
            this.traceContent = traceContent;
        }

        public void setTraceTime(String traceTime) {
            this.traceTime = traceTime;
        }
    }
}
