/*
 * Holds the full detail of one project as read-only values. Scalar fields carry names, counts,
 * status codes and times. Nested objects carry arbitration, early termination, the ProjectApply,
 * DesignerEvaluated and Designer records, and the stage list. Everything is set once through the
 * single constructor and read back through getters; nothing validates or converts the values, so a
 * reference passed as null comes back as null. The two nested classes are non-static inner
 * classes, so each of their instances is tied to an enclosing ProjectDetailData.
 */
package com.galdarix.haierdiy.raphael.data.model;

import com.galdarix.diy.base.NotProguard;

import java.util.List;

public class ProjectDetailData implements NotProguard{

    /**
     * 创造ID
     */
    private long id;

    /**
     * 服务类型
     */
    private String typeName;

    /**
     * 流程
     */
    private String trainOfThoughtName;

    /**
     * 造价
     */
    private String costBudgetName;

    /**
     * 服务名称
     */
    private String name;

    /**
     * 服务周期
     * 预计工作天数
     */
    private int cycle;

    /**
     * Kept apart from cycle and never derived from it; both come only from the constructor.
     */
    private String cycleName;

    /**
     * 专业领域
     */
    private String fieldName;

    /**
     * 服务分类
     * 房示类、家居类
     */
    private String categoryName;

    /**
     * 需求描述
     */
    private String description;

    /**
     * 申请数量
     */
    private int applyNum;

    /**
     * 浏览量
     */
    private int browseNum;

    /**
     * 1发票管理；0非发票管理
     */
    private int isInvoiced;

    /**
     * 0:已创建;
     * 1:报名中;
     * 2.确认设计师;
     * 3.单子执行中;
     * 5.已结束(三个阶段完成工作);
     * 6.仲裁;
     * 8.已终止
     */
    private int status;

    /**
     * 0:未提前终止;1:提前终止(等待奥丁方审核);
     * 2:奥丁方拒绝终止;
     * 3:奥丁方同意终止;
     * 4:项目方撤销终止;
     * 5:设计师同意终止
     */
    private int abortStatus;

    /**
     * Stored independently of status; nothing here checks that the text matches the code, so
     * status 3 is accepted with any statusName.
     */
    private String statusName;

    /**
     * 发布时间
     */
    private long publishTime ;

    /**
     * 支付时间
     */
    private long payTime ;

    /**
     * 创造时间
     */
    private long createTime ;

    /**
     * 修改时间
     */
    private long updateTime ;

    /**
     * 完成时间
     */
    private long finishTime ;

    /**
     * app内未查看仲裁消息实体
     */
    private ProjectArbitration projectArbitration;

    /**
     * No rule ties this to abortStatus: the constructor accepts null here whatever abortStatus
     * holds.
     */
    private ProjectAbort projectAbort;

    /**
     * 服务需求
     */
    private ProjectApply projectApply;

    /**
     * 评价项目中信息
     */
    private DesignerEvaluated designerEvaluated;

    /**
     * 设计师信息
     */
    private Designer designer;

    /**
     * 项目工作信息
     */
    private List<ProjectStageData> projectStageList;

    /**
     * As a non-static inner class it can only be built from an enclosing instance, for example
     * detail.new ProjectArbitration("name", 12L, 1), and it keeps a reference to that instance.
     */
    public class ProjectArbitration implements NotProguard{

        /**
         * 创建仲裁成功项目的id
         */
        private long projectId;

        /**
         * 创建仲裁成功项目的名称
         */
        private String projectName;

        /**
         * 奥丁方是否同意仲裁内容
         * 0：奥丁方不同意终止；1：奥丁方同意终止；-1：奥丁方操作超时
         */
        private int isAgreeStop;

        /**
         * Takes projectName first and projectId second, the reverse of the field order, so
         * arguments must follow this signature.
         */
        public ProjectArbitration(String projectName, long projectId, int isAgreeStop) {
            this.projectName = projectName;
            this.projectId = projectId;
            this.isAgreeStop = isAgreeStop;
        }

        public int getIsAgreeStop() {
            return isAgreeStop;
        }

        public String getProjectName() {
            return projectName;
        }
    }

    /**
     * Also a non-static inner class, so constructing it needs an enclosing ProjectDetailData,
     * which stays reachable as long as this object is.
     */
    public class ProjectAbort implements NotProguard{

        /**
         * 欧丁方未处理终止反馈消息的id
         */
        private long projectId;

        /**
         * 终止反馈类型
         * 1：项目方反馈；2：设计师反馈
         */
        private int type;

        /**
         * 终止反馈理由
         * 1：设计师玩失踪；2：费用不达标；3：无法按期完成；4：其它
         */
        private int reason;

        /**
         * 终止反馈补充说明
         */
        private String description;

        /**
         * 终止理由说明，对应需求类型
         */
        private String reasonExplain;

        /**
         * Parameters follow the field order. Because type and reason are both int, swapping them
         * still compiles and stores the wrong codes: type 2 with reason 1 would become type 1 with
         * reason 2.
         */
        public ProjectAbort(long projectId, int type, int reason, String description, String reasonExplain) {
            this.projectId = projectId;
            this.type = type;
            this.reason = reason;
            this.description = description;
            this.reasonExplain = reasonExplain;
        }

        public String getDescription() {
            return description;
        }

        public String getReasonExplain() {
            return reasonExplain;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Parameter order differs from field order: abortStatus comes second and the object references
     * come last. Neighbours share types (five ints from cycle to status, five longs from
     * publishTime to finishTime, seven Strings from description to categoryName), so a shifted
     * argument compiles silently. For example, passing status where isInvoiced belongs stores a
     * status code as the invoice flag.
     */
    public ProjectDetailData(long id, int abortStatus, String typeName, String name, int cycle, int applyNum, int browseNum, int isInvoiced, int status, long publishTime, long payTime, long createTime, long updateTime, long finishTime, String description, String statusName, String trainOfThoughtName, String costBudgetName, String cycleName, String fieldName, String categoryName, ProjectApply projectApply,
                             DesignerEvaluated designerEvaluated, Designer designer, List<ProjectStageData> projectStageList, ProjectArbitration projectArbitration, ProjectAbort projectAbort) {
        this.id = id;
        this.abortStatus = abortStatus;
        this.typeName = typeName;
        this.name = name;
        this.cycle = cycle;
        this.applyNum = applyNum;
        this.browseNum = browseNum;
        this.isInvoiced = isInvoiced;
        this.status = status;
        this.publishTime = publishTime;
        this.payTime = payTime;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.finishTime = finishTime;
        this.description = description;
        this.statusName = statusName;
        this.trainOfThoughtName = trainOfThoughtName;
        this.costBudgetName = costBudgetName;
        this.cycleName = cycleName;
        this.fieldName = fieldName;
        this.categoryName = categoryName;
        this.projectApply = projectApply;
        this.designerEvaluated = designerEvaluated;
        this.designer = designer;
        this.projectStageList = projectStageList;
        this.projectArbitration = projectArbitration;
        this.projectAbort = projectAbort;
    }

    public int getAbortStatus() {
        return abortStatus;
    }

    public int getApplyNum() {
        return applyNum;
    }

    public int getBrowseNum() {
        return browseNum;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCostBudgetName() {
        return costBudgetName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCycleName() {
        return cycleName;
    }

    public String getDescription() {
        return description;
    }

    public Designer getDesigner() {
        return designer;
    }

    public DesignerEvaluated getDesignerEvaluated() {
        return designerEvaluated;
    }

    public String getFieldName() {
        return fieldName;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public long getId() {
        return id;
    }

    public int getIsInvoiced() {
        return isInvoiced;
    }

    public String getName() {
        return name;
    }

    public ProjectAbort getProjectAbort() {
        return projectAbort;
    }

    public ProjectApply getProjectApply() {
        return projectApply;
    }

    public ProjectArbitration getProjectArbitration() {
        return projectArbitration;
    }

    /**
     * Returns the list reference given to the constructor, not a copy, so changes made through it
     * are seen by every holder of this object; it is null if null was passed.
     */
    public List<ProjectStageData> getProjectStageList() {
        return projectStageList;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getTrainOfThoughtName() {
        return trainOfThoughtName;
    }

    public String getTypeName() {
        return typeName;
    }
}
