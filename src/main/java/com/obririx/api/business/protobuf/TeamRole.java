/*
 * Three team roles, each tied to its protobuf number, with a Wire adapter that reads and writes
 * them by that number.
 */
package com.obririx.api.business.protobuf;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum TeamRole implements WireEnum {
  /**
   * <code>TEAM_ROLE_NONE = 1;</code>
   */
  TEAM_ROLE_NONE(1),

  /**
   * <code>TEAM_ROLE_LEADER = 2;</code>
   */
  TEAM_ROLE_LEADER(2),

  /**
   * <code>TEAM_ROLE_MEMBER = 3;</code>
   */
  TEAM_ROLE_MEMBER(3);

  public static final ProtoAdapter<TeamRole> ADAPTER = ProtoAdapter.newEnumAdapter(TeamRole.class);

  private final int value;

  TeamRole(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static TeamRole fromValue(int value) {
    // Maps a wire number back to its constant. Any other number, such as 0 or 4, gives null, which
    // callers must handle.
    switch (value) {
      case 1: return TEAM_ROLE_NONE;
      case 2: return TEAM_ROLE_LEADER;
      case 3: return TEAM_ROLE_MEMBER;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
