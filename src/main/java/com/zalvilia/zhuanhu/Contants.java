package com.zalvilia.zhuanhu;

/**
 * Fixed label lists shown by the screens.
 */
public class Contants {

    /** Search types; index 0 tasks, 1 services (goods), 2 articles. */
    public static final String[] searchtype = {"任务", "服务", "有料"};

    /** Completion standards of a missing-person task; the server stores index + 1. */
    public static final String[] TASK_CONFIRM_TYPE = {"找到本人", "提供有效线索", "确认下落"};

    /** Reasons offered when reporting an article. */
    public static final String[] MYREPORT = {"色情低俗", "广告骚扰", "谣言欺诈", "违法信息", "其他"};
}
