// Stand-in for ARouter's ISyringe (com.alibaba.android.arouter): a generated injector of @Autowired fields.
package com.alibaba.android.arouter.facade.template;

public interface ISyringe {
    void inject(Object target);
}
