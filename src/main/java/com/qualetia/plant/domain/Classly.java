/*
 * Serializable category node that can hold child categories, forming a tree. parentId points
 * upward by id, while classlyNotes holds the children as nested Classly objects. The accessors
 * read and write the fields directly.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName: Classly
 * @Description: 分类包含父类包含子类
 */
public class Classly implements Serializable {
	private String classlyId;
	/**
	 * Nothing here keeps parentId and the children list consistent; whoever fills them has to.
	 */
	private String parentId;
	private String classlyName;
	/**子类*/
	private List<Classly> classlyNotes;

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getClasslyId() {
		return classlyId;
	}

	public void setClasslyId(String classlyId) {
		this.classlyId = classlyId;
	}

	public String getClasslyName() {
		return classlyName;
	}

	public void setClasslyName(String classlyName) {
		this.classlyName = classlyName;
	}

	public List<Classly> getClasslyNotes() {
		return classlyNotes;
	}

	public void setClasslyNotes(List<Classly> classlyNotes) {
		this.classlyNotes = classlyNotes;
	}
}
