/*
 * Serializable user summary whose equality depends only on userId, compared ignoring case, so
 * selected, name and avatar play no part.
 */
package com.tellatra.androidclient.model;

import java.io.Serializable;

public class UserInfo implements Serializable {
	public String userId;
	public String userName;
	public String avatarUrl;

	public boolean selected = false;

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// The getClass comparison means subclass instances never equal a UserInfo.
		if (obj == null || getClass() != obj.getClass())
			return false;

		UserInfo userInfo = (UserInfo) obj;

		return userId.equalsIgnoreCase(userInfo.userId);
	}

	@Override
	public String toString() {
		return "UID = " + userId + ",UName = " + userName + ",AvatorUrl = "
				+ avatarUrl;
	}
}
