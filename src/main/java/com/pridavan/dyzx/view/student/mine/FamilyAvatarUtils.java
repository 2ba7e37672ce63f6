/*
 * Chooses a default family-tree avatar drawable. It looks first at words in the relation text,
 * then at a member type code, with gender deciding the male or female variant and a child avatar
 * as the final fallback.
 */
package com.pridavan.dyzx.view.student.mine;

import android.text.TextUtils;

import www.yishanxiang.R;

public final class FamilyAvatarUtils {

    private FamilyAvatarUtils() {
    }

    /**
     * Gender "1" selects the girl avatar; any other value, including null, gives the default child
     * avatar.
     */
    public static int childAvatarOf(String gender) {
        return "1".equals(gender) ? R.mipmap.family_tree_avatar_child_girl : R.mipmap.family_tree_avatar_child;
    }

    public static int defaultAvatarOf(String relation, String gender, String type, String typeSource) {
        // Relation checks run in order and the first match wins, so "外婆" returns the maternal
        // grandma before the general grandma checks. Only text that matches none of these falls
        // through to the type codes.
        if (!TextUtils.isEmpty(relation)) {
            if (relation.contains("外公")) {
                return R.mipmap.family_tree_avatar_grandpa_maternal;
            }
            if (relation.contains("外婆")) {
                return R.mipmap.family_tree_avatar_grandma_maternal;
            }
            if (relation.contains("爷爷") || relation.contains("姥爷")) {
                return R.mipmap.family_tree_avatar_grandpa;
            }
            if (relation.contains("奶奶") || relation.contains("姥姥")) {
                return R.mipmap.family_tree_avatar_grandma;
            }
            if (relation.contains("爸爸") || relation.contains("父亲")) {
                return R.mipmap.family_tree_avatar_father;
            }
            if (relation.contains("妈妈") || relation.contains("母亲")) {
                return R.mipmap.family_tree_avatar_mother;
            }
            if (relation.contains("子") || relation.contains("儿") || relation.contains("女") || relation.contains("孙")) {
                return childAvatarOf(gender);
            }
        }

        String memberType = type;
        // typeSource is used only when type is empty, and only "2" or "3" are copied; any other
        // value leaves memberType empty, which ends in the child avatar.
        if (TextUtils.isEmpty(memberType) && !TextUtils.isEmpty(typeSource)) {
            if ("2".equals(typeSource)) {
                memberType = "2";
            } else if ("3".equals(typeSource)) {
                memberType = "3";
            }
        }

        // Any gender other than "1", null included, counts as male. For example, an empty relation
        // and type with typeSource "2" and gender "1" gives memberType "2" and returns the mother
        // avatar; memberType "3" reaches the child fallback.
        boolean male = !"1".equals(gender);
        if ("1".equals(memberType)) {
            return male ? R.mipmap.family_tree_avatar_grandpa : R.mipmap.family_tree_avatar_grandma;
        }
        if ("2".equals(memberType)) {
            return male ? R.mipmap.family_tree_avatar_father : R.mipmap.family_tree_avatar_mother;
        }
        return childAvatarOf(gender);
    }
}
