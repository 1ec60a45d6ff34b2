/*
 * Holds a user's saved invoice details in three slots, personal, company and others, each an
 * InvoiceDataModule that is null until set. A module carries the invoice type and title, company
 * registration and bank details, receiver contact fields, timestamps and a status, all held as
 * given with no checks. The outer class only stores and returns the three references.
 */
package com.galdarix.diy.mall.data.model;

import com.galdarix.diy.base.NotProguard;

public class InvoiceModel implements NotProguard {
    /**
     * The slot names do not enforce a type; nothing here checks that the module in personal has
     * invoiceType 1 or that the one in company has 2.
     */
    private InvoiceDataModule personal;

    private InvoiceDataModule company;

    private InvoiceDataModule others;

    public InvoiceModel() {
    }

    /**
     * Stores the three modules as passed, in the order personal, company, others; any slot may be
     * null.
     */
    public InvoiceModel(InvoiceDataModule personal, InvoiceDataModule company, InvoiceDataModule others) {
        this.personal = personal;
        this.company = company;
        this.others = others;
    }

    public InvoiceDataModule getCompany() {
        return company;
    }

    public InvoiceDataModule getOthers() {
        return others;
    }

    public InvoiceDataModule getPersonal() {
        return personal;
    }

    public void setCompany(InvoiceDataModule company) {
        this.company = company;
    }

    public void setOthers(InvoiceDataModule others) {
        this.others = others;
    }

    public void setPersonal(InvoiceDataModule personal) {
        this.personal = personal;
    }

    /**
     * One invoice profile. Its fields cover identity (id, userId, invoiceType), header and
     * content, company tax and bank registration, receiver contact, and timestamps and status, all
     * kept as received.
     */
    public static class InvoiceDataModule implements NotProguard {
        /**
         *
         * 发票id
         *
         * 用户id
         *
         * 发票类型。1：个人，2：公司
         */

        private long id;

        /**
         * userId and id are longs and stay 0 when the no-argument constructor is used and no
         * setter runs.
         */
        private long userId;

        private int invoiceType;

        /**
         * 发票抬头
         */
        private String invoiceTitle;

        /**
         * 发票明细
         */
        private String invoiceContent;

        /**
         * 公司名称
         */
        private String invoiceCompany;

        /**
         * 税务登记号
         */
        private String taxRegisterNo;

        /**
         * 注册地址
         */
        private String registerAddress;

        /**
         * 注册电话
         */
        private String registerPhone;

        /**
         * 注册银行
         */
        private String registerBank;

        /**
         * 注册账号
         */
        private String bankAccount;

        /**
         * 更新时间
         */
        private String updateTime;

        /**
         * 创建时间
         */
        private String createTime;

        /**
         * 状态（1：启用，2：禁用）
         */
        private int status;
        /**
         收票人手机号
         */
        private String receivePhone;
        /**
         收票人Email
         */
        private String receiveEmail;
        /**
         收票人姓名
         */
        private String receiveName;

        /**
         * Named with a capital start; its accessors are getIDCardNumber and setIDCardNumber, built
         * from the field name as written.
         */
        private String IDCardNumber;

        /**
         * Kept separate from invoiceType; the two ints are set and read independently.
         */
        private int eInvoiceType; //服务类型


        /**
         * Leaves every field at its default: null for the strings, and 0 for the ids, invoiceType,
         * status and eInvoiceType.
         */
        public InvoiceDataModule() {
        }

        /**
         * Takes nineteen arguments, assigned positionally in field declaration order. invoiceTitle
         * through createTime are ten strings in a row, and receivePhone through IDCardNumber are
         * four more, so swapped string arguments still compile and store values in the wrong
         * fields.
         */
        public InvoiceDataModule(long id, long userId, int invoiceType, String invoiceTitle, String invoiceContent, String invoiceCompany, String taxRegisterNo, String registerAddress, String registerPhone, String registerBank, String bankAccount, String updateTime, String createTime, int status, String receivePhone, String receiveEmail, String receiveName, String IDCardNumber, int eInvoiceType) {
            this.id = id;
            this.userId = userId;
            this.invoiceType = invoiceType;
            this.invoiceTitle = invoiceTitle;
            this.invoiceContent = invoiceContent;
            this.invoiceCompany = invoiceCompany;
            this.taxRegisterNo = taxRegisterNo;
            this.registerAddress = registerAddress;
            this.registerPhone = registerPhone;
            this.registerBank = registerBank;
            this.bankAccount = bankAccount;
            // updateTime and createTime are strings as received; nothing here compares or orders
            // them.
            this.updateTime = updateTime;
            this.createTime = createTime;
            // status sits between the two runs of strings, so an argument list shifted by one
            // across it fails to compile instead of storing silently.
            this.status = status;
            this.receivePhone = receivePhone;
            this.receiveEmail = receiveEmail;
            this.receiveName = receiveName;
            this.IDCardNumber = IDCardNumber;
            this.eInvoiceType = eInvoiceType;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getIDCardNumber() {
            return IDCardNumber;
        }

        public long getId() {
            return id;
        }

        public String getInvoiceCompany() {
            return invoiceCompany;
        }

        public String getInvoiceContent() {
            return invoiceContent;
        }

        public String getInvoiceTitle() {
            return invoiceTitle;
        }

        public int getInvoiceType() {
            return invoiceType;
        }

        public String getReceiveEmail() {
            return receiveEmail;
        }

        public String getReceiveName() {
            return receiveName;
        }

        public String getReceivePhone() {
            return receivePhone;
        }

        public String getRegisterAddress() {
            return registerAddress;
        }

        public String getRegisterBank() {
            return registerBank;
        }

        public String getRegisterPhone() {
            return registerPhone;
        }

        /**
         * Per the field comment, 1 and 2 are the defined values, but the getter returns whatever
         * was stored, including 0 when never set.
         */
        public int getStatus() {
            return status;
        }

        public String getTaxRegisterNo() {
            return taxRegisterNo;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public long getUserId() {
            return userId;
        }


        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setIDCardNumber(String IDCardNumber) {
            this.IDCardNumber = IDCardNumber;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setInvoiceCompany(String invoiceCompany) {
            this.invoiceCompany = invoiceCompany;
        }

        public void setInvoiceContent(String invoiceContent) {
            this.invoiceContent = invoiceContent;
        }

        public void setInvoiceTitle(String invoiceTitle) {
            this.invoiceTitle = invoiceTitle;
        }

        public void setInvoiceType(int invoiceType) {
            this.invoiceType = invoiceType;
        }

        public void setReceiveEmail(String receiveEmail) {
            this.receiveEmail = receiveEmail;
        }

        public void setReceiveName(String receiveName) {
            this.receiveName = receiveName;
        }

        public void setReceivePhone(String receivePhone) {
            this.receivePhone = receivePhone;
        }

        public void setRegisterAddress(String registerAddress) {
            this.registerAddress = registerAddress;
        }

        public void setRegisterBank(String registerBank) {
            this.registerBank = registerBank;
        }

        public void setRegisterPhone(String registerPhone) {
            this.registerPhone = registerPhone;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTaxRegisterNo(String taxRegisterNo) {
            this.taxRegisterNo = taxRegisterNo;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        /**
         * The lowercase e after get keeps the field's own spelling, so callers use geteInvoiceType
         * and seteInvoiceType, not getEInvoiceType.
         */
        public int geteInvoiceType() {
            return eInvoiceType;
        }

        public void seteInvoiceType(int eInvoiceType) {
            this.eInvoiceType = eInvoiceType;
        }
    }
}
