/*
 * Server answer carrying the category tabs in one list field.
 */
package com.dratalio.locku.base.beans.responsebean;

import java.util.List;

/**
 * The feed categories.
 */
public class DynamicsCategoryResponse {
    public List<DynamicsCategoryBean> list;
}
