/*
 * Writes one User with a nested Address through UserTable.insertUser and reads it back with
 * findUserById, comparing every field set on the builder, including role and the address's city,
 * country and time zone. A positive return from insertUser counts as a successful write, the
 * lookup takes the id as a string, and an id with no row gives null.
 */
package com.android.pig.travel.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obririx.api.business.protobuf.Address;
import com.obririx.api.business.protobuf.Role;
import com.obririx.api.business.protobuf.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app database stores a user row and reads it back by id. */
@RunWith(RobolectricTestRunner.class)
public class UserTableTest {

    @Test
    public void userIsStoredAndReadBack() {
        User user = new User.Builder().id(42L).nickname("阿明").avatar("http://img/a.png").sex(2)
                .role(Role.ROLE_GUIDE)
                .address(new Address.Builder().city("京都").country("日本").timeZone(9).build())
                .build();
        assertTrue(UserTable.insertUser(user) > 0);

        // The id is passed as its decimal string, "42" for the stored 42L.
        User read = UserTable.findUserById("42");
        assertEquals(42L, read.id.longValue());
        assertEquals("阿明", read.nickname);
        assertEquals("http://img/a.png", read.avatar);
        assertEquals(Integer.valueOf(2), read.sex);
        assertEquals(Role.ROLE_GUIDE, read.role);
        assertEquals("京都", read.address.city);
        assertEquals("日本", read.address.country);
        assertEquals(Integer.valueOf(9), read.address.timeZone);
        assertNull(UserTable.findUserById("43"));
    }
}
