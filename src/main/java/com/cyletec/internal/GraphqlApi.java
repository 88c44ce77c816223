package com.cyletec.internal;

import com.cyletec.BlockUserPlaceMutation;
import com.cyletec.BlockUserPlaceResponse;
import com.cyletec.DeleteUserPlaceMutation;
import com.cyletec.DeleteUserPlaceResponse;
import com.cyletec.NewUserPlaceMutation;
import com.cyletec.NewUserPlaceResponse;
import com.cyletec.UpdateUserPlaceMutation;
import com.cyletec.UpdateUserPlaceResponse;
import com.cyletec.UserPlacesQuery;
import com.cyletec.UserPlacesResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;
import io.reactivex.rxjava3.core.Single;

/**
 * GraphQL API.
 */
public interface GraphqlApi {

  /**
   * Every operation posts to this single relative path, and the server tells them apart by the
   * body.
   */
  String GRAPHQL_PATH = "graphql";

  /**
   * GraphQL query for sending new user place.
   *
   * @param newUserPlaceMutation request body
   * @return mutation response
   */
  @POST(GRAPHQL_PATH)
  Single<NewUserPlaceResponse> query(@Body NewUserPlaceMutation newUserPlaceMutation);

  /**
   * GraphQL query for sending block user place.
   *
   * @param blockUserPlaceMutation request body
   * @return mutation response
   */
  @POST(GRAPHQL_PATH)
  Single<BlockUserPlaceResponse> query(@Body BlockUserPlaceMutation blockUserPlaceMutation);

  /**
   * GraphQL query for sending delete user place.
   *
   * @param deleteUserPlaceMutation request body
   * @return mutation response
   */
  @POST(GRAPHQL_PATH)
  Single<DeleteUserPlaceResponse> query(@Body DeleteUserPlaceMutation deleteUserPlaceMutation);

  /**
   * GraphQL query for sending update user place.
   *
   * @param updateUserPlaceMutation request body
   * @return mutation response
   */
  @POST(GRAPHQL_PATH)
  Single<UpdateUserPlaceResponse> query(@Body UpdateUserPlaceMutation updateUserPlaceMutation);

  /**
   * GraphQL query for getting user places.
   *
   * @param userPlacesQuery request body
   * @return query response
   */
  @POST(GRAPHQL_PATH)
  Single<UserPlacesResponse> query(@Body UserPlacesQuery userPlacesQuery);
}
